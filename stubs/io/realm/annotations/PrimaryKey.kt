// Stand-in for Realm's @PrimaryKey (io.realm.annotations): marks the field the in-memory Realm
// stand-in keys objects by; not the real library.
package io.realm.annotations

/**
 * Runtime retention here; Realm's annotation has class retention.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
