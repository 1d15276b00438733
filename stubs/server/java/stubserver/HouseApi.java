/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class HouseApi {

    static void register(StubServer server) {
    }
}
