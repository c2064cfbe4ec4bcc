/*
 * Presentation copy of the domain CardPayItem. The secondary constructor and map2entity copy card
 * and isChecked field by field, so the two types convert both ways and share the same PaymentCard
 * instance.
 */
package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_domain.billing.PaymentCard

data class CardPayItem(
  /**
   * Карты оплаты
   */
  var card: PaymentCard,
  /**
   * Стоит галочка
   */
  var isChecked: Boolean = false
) {

  constructor(entity: info.zalvirex.app_domain.payment.CardPayItem) : this(
    card = entity.card,
    isChecked = entity.isChecked
  )

  fun map2entity(): info.zalvirex.app_domain.payment.CardPayItem = info.zalvirex.app_domain.payment.CardPayItem(
    card = card,
    isChecked = isChecked
  )
}
