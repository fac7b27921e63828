package backend;

final class MoreRoutes {
    static void init() {
    }
}
