// Stand-in for the Chameleon channel API: told when the account is logged out.
package prj.chameleon.channelapi;

public interface IAccountActionListener {
    void onAccountLogout();
}
