// Stand-in for the ad SDK's gateway protobuf: the native configuration message.
package gateway.v1

class NativeConfigurationOuterClass {
    class NativeConfiguration
}
