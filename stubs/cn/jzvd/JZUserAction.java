/* Stand-in for the jzvd video player's user action listener (not served for the support
 * library): what the user did on a player, with its url and screen. */
package cn.jzvd;

public interface JZUserAction {

    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;
    int ON_ENTER_FULLSCREEN = 7;
    int ON_QUIT_FULLSCREEN = 8;

    void onEvent(int type, Object url, int screen, Object... objects);
}
