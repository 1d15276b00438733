/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class NewsApi {

    static void register(StubServer server) {
    }
}
