/*
 * Returns a new AndroidGenerateByteStringId on each call; as an object, it needs no registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

internal object GetByteStringIdFactory : () -> GetByteStringId {
    override fun invoke(): GetByteStringId = AndroidGenerateByteStringId()
}
