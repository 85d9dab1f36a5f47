// Stand-in for AndroidX DataStore: the store type that the ad SDK's data stores are built as.
package androidx.datastore.core

/**
 * Declares no members, unlike AndroidX DataStore, which has data and updateData.
 */
interface DataStore<T>
