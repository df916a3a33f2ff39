package renmevel.youeryuan.activity;

public final class R$raw {
    /**
     * Raw resources, type byte 0x05, numbered alphabetically from entry 0x0000.
     */
    public static final int androidpn = 0x7f050000;
    public static final int notificationsound = 0x7f050001;
}
