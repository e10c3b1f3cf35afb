// Stands in for the app's backend server: hook for the IM part (routes under /im/), replaced by the IM stand-in.
package com.obleren.contactspace.stubserver;

import com.sun.net.httpserver.HttpServer;

final class ImRoutes {
    private ImRoutes() {}

    static void register(HttpServer server, Store store) {
    }
}
