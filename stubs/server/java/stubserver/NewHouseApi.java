/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class NewHouseApi {

    static void register(StubServer server) {
    }
}
