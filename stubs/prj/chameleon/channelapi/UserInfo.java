// Stand-in for the Chameleon channel API: the signed-in account.
package prj.chameleon.channelapi;

public class UserInfo {
    public String uid;
    public String name;
    public String sessionID;

    @Override
    public String toString() {
        return "uid=" + uid + ", name=" + name + ", sessionID=" + sessionID;
    }
}
