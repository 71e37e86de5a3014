package unnamed;

public abstract class StateSwitchMap2 {

    public static final int[] $SwitchMap$unnamed$Phase;

    static {
        int[] map = new int[Phase.values().length];
        try {
            map[Phase.Initial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Phase.Final.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Phase.Main.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Phase = map;
    }
}
