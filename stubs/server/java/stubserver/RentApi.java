/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class RentApi {

    static void register(StubServer server) {
    }
}
