package app.db;

/**
 * A row of the per-user `user` table: a chat partner's id, name, alias, portrait URI and extra
 * data. Every field may be null.
 */
public final class IntentLauncher {
  public String id;

  public String name;

  public String alias;

  public String portraitUri;

  public String extra;
}
