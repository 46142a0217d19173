// Stand-in for the vivo union SDK's init settings.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }

    @Override
    public String toString() {
        return "VivoConfigInfo{passPrivacy=" + passPrivacy + "}";
    }
}
