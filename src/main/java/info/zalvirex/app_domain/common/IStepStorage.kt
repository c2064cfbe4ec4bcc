/*
 * Adds a no-argument apply() to the IStorage contract.
 */
package info.zalvirex.app_domain.common

interface IStepStorage : IStorage {
    fun apply()
}
