// Stand-in for the JiuYou (UC) game SDK (cn.gundam.sdk.shell, cn.uc.gamesdk): the game's parameters.
package cn.gundam.sdk.shell.open;

public class ParamInfo {

    private int gameId;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
