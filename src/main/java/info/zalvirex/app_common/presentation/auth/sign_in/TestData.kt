/*
 * Groups sign-in string constants in one object as compile-time constants: two digit strings,
 * logins, a domain and two password values.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

object TestData {
  const val PASSWORD = "PASSWORD_PLACEHOLDER"
  const val DEMO = "demo"
  const val NUMBER = "89001234567"
  const val NUMBER_LINKVIDEO = "9001234567"
  const val DIDI = "test_dev"
  const val PASSWORD_DIDI = "PASSWORD_PLACEHOLDER"
  const val VC = "sample_user01"
  const val DOMAIN_LINKVIDEO = "linkvideo"
}
