/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class AppointmentApi {

    static void register(StubServer server) {
    }
}
