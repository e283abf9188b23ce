package jff.crazyworldcup;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
}
