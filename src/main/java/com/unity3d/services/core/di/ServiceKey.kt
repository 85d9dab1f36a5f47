package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * Names a service in the [ServicesRegistry]: a qualifier ("" when there is only one) and its type.
 */
data class ServiceKey(val name: String, val type: KClass<*>) {
    /**
     * The name is quoted so an empty one shows as "", e.g. ServiceKey("",
     * kotlinx.coroutines.CoroutineDispatcher).
     */
    override fun toString() = "ServiceKey(\"$name\", ${type.qualifiedName})"
}
