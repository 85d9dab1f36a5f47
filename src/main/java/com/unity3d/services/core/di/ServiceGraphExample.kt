/*
 * Builds a fresh registry, resolves seven services by their unnamed keys and prints one line per
 * service with its instance fields. The fields are read by reflection and shown through describe.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.services.core.properties.ClientProperties
import java.lang.reflect.Modifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The example: builds [ServiceProvider] on the running app's context, resolves the top services
 * and prints each with what it was built from (one level: services by type, coroutine pieces and
 * byte-string sources as they print).
 */
object ServiceGraphExample {
    @JvmStatic
    fun print(context: Context) {
        // Must come before the resolves below, which build each service and its inputs on first
        // use.
        ClientProperties.setApplicationContext(context.applicationContext)
        val registry = ServiceProvider().registry
        listOf(
            InitializeBoldSDK::class, LegacyShowUseCase::class, EventObservers::class, SessionRepository::class,
            TransactionEventManager::class, Refresh::class, HandleOpenUrl::class,
        ).forEach { type ->
            val service = registry.resolveService<Any>(ServiceKey("", type))
            // Static fields are skipped, so only per-instance inputs print. Making each field
            // accessible lets private fields be read, and joinToString separates them with ", ".
            val inputs = service.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }.joinToString {
                it.isAccessible = true
                "${it.name}=${describe(it.get(service))}"
            }
            println("${type.simpleName} = ${service.javaClass.simpleName}($inputs)")
        }
    }

    /**
     * Coroutine pieces and byte-string sources print through their own toString, so a dispatcher
     * shows by name. Anything else prints only its class's simple name, and null prints as "null".
     */
    private fun describe(value: Any?): String =
        if (value is CoroutineContext || value is CoroutineScope || value is ByteStringDataSource) "$value"
        else value?.javaClass?.simpleName ?: "null"
}
