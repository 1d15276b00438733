/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class ApplyApi {

    static void register(StubServer server) {
    }
}
