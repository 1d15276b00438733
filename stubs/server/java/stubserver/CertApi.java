/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class CertApi {

    static void register(StubServer server) {
    }
}
