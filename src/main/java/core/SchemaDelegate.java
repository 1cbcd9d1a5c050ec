package core;

import androidx.room.RoomOpenHelper;

/**
 * Room's open delegate for one schema version, carrying the identity hashes Room stores in its
 * master table and checks on every open.
 */
public abstract class SchemaDelegate extends RoomOpenHelper.Delegate {
    public final String identityHash;
    public final String legacyIdentityHash;

    public SchemaDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version);
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }
}
