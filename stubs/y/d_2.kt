// Stand-in for the ad SDK's extra input to the glinfo data store, registered as "glinfo".
package y

class d_2<T>
