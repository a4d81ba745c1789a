package al.poezi.dashurie;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
