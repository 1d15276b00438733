/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class ToolsApi {

    static void register(StubServer server) {
    }
}
