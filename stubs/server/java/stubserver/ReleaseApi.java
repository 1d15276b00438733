/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class ReleaseApi {

    static void register(StubServer server) {
    }
}
