/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class SearchApi {

    static void register(StubServer server) {
    }
}
