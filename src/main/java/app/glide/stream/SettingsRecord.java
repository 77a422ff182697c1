/*
 * Mutable record holding two flags, title and message text, an ObjectChunkList payload, an item
 * list and metadata.
 */
package app.glide.stream;

import com.google.android.gms.internal.play_billing.zzaf;

import java.util.ArrayList;

public final class SettingsRecord
{
    public boolean active;
    public String title;
    public String message;
    public boolean closed;
    public ObjectChunkList payload;
    public ArrayList items;
    public zzaf metadata;

}
