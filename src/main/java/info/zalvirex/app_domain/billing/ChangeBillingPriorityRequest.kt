package info.zalvirex.app_domain.billing

/**
 * Модель запроса на смену приоритета списания
 */
data class ChangeBillingPriorityRequest(
    var ids: List<String>
)
