package renmevel.youeryuan.activity;

public final class R$styleable {
    /**
     * Holds the single attribute ID (type byte 0x01) for MyRadioButton.
     */
    public static final int[] MyRadioButton = {0x7f010000};
    /**
     * Position of that attribute in the array above, not a resource ID.
     */
    public static final int MyRadioButton_pic = 0x00000000;
}
