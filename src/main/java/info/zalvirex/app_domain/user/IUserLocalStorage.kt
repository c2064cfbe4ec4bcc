/*
 * Contract for reading, replacing or wiping the locally stored user and token.
 */
package info.zalvirex.app_domain.user

interface IUserLocalStorage {
    fun getCurrentUser(): User?
    fun updateUser(user: User?)
    fun updateToken(token: String?)
    fun deleteUserAndAllData()
}
