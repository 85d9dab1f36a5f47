/*
 * Checks ServiceProvider's wiring under Robolectric, with a fresh registry for each test. One test
 * parses the di sources for every literal ServiceKey and resolves each key. Another checks that
 * built services hold the singles their keys resolve to and that a factory differs per resolve.
 * The last checks the error for an unregistered key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.om.AndroidOmInteraction
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.services.core.properties.ClientProperties
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    private lateinit var registry: ServicesRegistry

    @Before
    fun setUp() {
        // The Context goes in before the registry is built, because resolving reads it from
        // ClientProperties.
        ClientProperties.setApplicationContext(RuntimeEnvironment.getApplication())
        registry = ServiceProvider().registry
    }

    /** Every `ServiceKey("name", Type::class)` written in the providers, Type read from their imports (nested: Outer$Inner). */
    @Test
    fun resolvesEveryKeyThatAProviderResolves() {
        // The path is relative to the working directory; the !! fails the test if the directory is
        // not found there.
        val keys = File("src/main/java/com/unity3d/services/core/di").listFiles()!!.flatMap { file ->
            val text = file.readText()
            // Maps each alias, or else each simple name, to its full import. For example, "import
            // kotlinx.coroutines.Dispatchers" gives "Dispatchers" to
            // "kotlinx.coroutines.Dispatchers".
            val imports = Regex("""import ([\w.]+)(?: as (\w+))?""").findAll(text)
                .associate { it.groupValues[2].ifEmpty { it.groupValues[1].substringAfterLast('.') } to it.groupValues[1] }
            // Only keys with a quoted first argument match, so ServiceKey(name, T::class) in the
            // helpers and ServiceKey("", type) are not collected.
            Regex("""ServiceKey\("([^"]*)",\s*(\w+)::class\)""").findAll(text).map {
                // Each capitalised segment followed by a dot gets a $, turning
                // "gateway.v1.NativeConfigurationOuterClass.NativeConfiguration" into
                // "gateway.v1.NativeConfigurationOuterClass$NativeConfiguration". getValue throws
                // if a key's type is not imported.
                ServiceKey(it.groupValues[1], Class.forName(imports.getValue(it.groupValues[2]).replace(Regex("""([A-Z]\w*)\."""), """$1\$""")).kotlin)
            }.toList()
        }.toSet()
        // The set collapses repeats, so this counts distinct keys. Adding or removing a literal
        // key anywhere in the package changes it.
        assertEquals(79, keys.size)
        // Resolving a key also builds its whole chain of inputs, so one missing dependency fails
        // here.
        keys.forEach { assertNotNull("$it", registry.resolveService<Any?>(it)) }
    }

    @Test
    fun buildsServicesFromTheirKeyedInputs() {
        val session = registry.resolveService<AndroidSessionRepository>(ServiceKey("", SessionRepository::class))
        val stores = listOf(session.gatewayCacheDataStore, session.privacyDataStore, session.privacyFsmDataStore, session.nativeConfigurationDataStore)
        listOf("gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "native_configuration.pb").zip(stores).forEach { (name, store) ->
            assertSame(registry.resolveService(ServiceKey(name, ByteStringDataSource::class)), store)
            // This reads FileDataStore's toString and shows that each store was built on the io
            // dispatcher.
            assertEquals("DataStore($name on Dispatchers.IO)", store.dataStore.toString())
        }
        val interaction = registry.resolveService<AndroidOmInteraction>(ServiceKey("", AndroidOmInteraction::class))
        assertSame(registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)), interaction.openMeasurementRepository)
        assertSame(Dispatchers.Main, registry.resolveService<LegacyShowUseCase>(ServiceKey("", LegacyShowUseCase::class)).mainDispatcher)
        // SessionRepository is a single, shared by its consumers; BackgroundWorker is a factory.
        assertSame(session, registry.resolveService<AndroidDeviceInfoRepository>(ServiceKey("", DeviceInfoRepository::class)).sessionRepository)
        val worker = ServiceKey("", BackgroundWorker::class)
        // A factory runs its provider on every resolve, so two resolves give two objects.
        assertNotSame(registry.resolveService(worker), registry.resolveService(worker))
    }

    @Test
    fun unregisteredKeyFailsNamingIt() {
        val error = assertThrows(IllegalStateException::class.java) { registry.resolveService<Any>(ServiceKey("missing", String::class)) }
        // The message embeds ServiceKey's toString, and String::class has the qualified name
        // kotlin.String.
        assertTrue(error.message!!, error.message!!.contains("ServiceKey(\"missing\", kotlin.String)"))
    }
}
