/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class KoreApi {

    static void register(StubServer server) {
    }
}
