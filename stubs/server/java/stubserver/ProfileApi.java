/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class ProfileApi {

    static void register(StubServer server) {
    }
}
