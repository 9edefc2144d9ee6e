// Stand-in for the Chameleon channel API: the account listener the game hands in.
package prj.chameleon.channelapi.cbinding;

import prj.chameleon.channelapi.IAccountActionListener;

public interface AccountActionListener extends IAccountActionListener {
}
