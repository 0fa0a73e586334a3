// Stand-in for the EgamePay SDK, which can't be had here: only what Sdk calls.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void cancel();

	void exit();
}
