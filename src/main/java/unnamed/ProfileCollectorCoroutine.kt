/*
 * Both functions read owner.c.data. The first collects every emission into vz.
 */
package unnamed

suspend fun collectProfileData(owner: pp9) {
    owner.c.data.collect(vz(owner.d, 1))
}

suspend fun collectProfileState(owner: pp9): Any? =
    t74.a(owner.c.data)
