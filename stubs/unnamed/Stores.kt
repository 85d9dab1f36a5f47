// Stand-in for the ad SDK's protobuf store messages kept in its data stores.
package unnamed

class ByteStringStoreOuterClass {
    /**
     * Empty here, unlike a generated protobuf message, which has fields and parseFrom.
     */
    class ByteStringStore
}

class UniversalRequestStoreOuterClass {
    class UniversalRequestStore
}

class WebviewConfigurationStore {
    class WebViewConfigurationStore
}
