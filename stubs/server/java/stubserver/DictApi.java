/*
 * Part of the stand-in backend (see StubServer): the dictionaries (districts, prices, orientations...).
 */
package stubserver;

import com.google.gson.JsonElement;

import java.io.File;

class DictApi {

    static void register(StubServer server) {
        server.on("base/getDictList", request -> {
            JsonElement list = dictionary(request.server, request.get("type"));
            return list == null ? StubServer.fail("400", "没有字典 " + request.get("type")) : StubServer.ok(list);
        });
    }

    /** The dictionary in data/dict/TYPE.json, or null when there is none. */
    static JsonElement dictionary(StubServer server, String type) {
        return type.matches("\\w+") && new File(server.dataDir, "dict/" + type + ".json").isFile()
                ? server.data("dict/" + type) : null;
    }
}
