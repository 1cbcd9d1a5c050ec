/*
 * Provider over one shared NotificationRecord, where the variant chooses the output. A variant of
 * 0 builds a NotificationSnapshot from the record and its key, payload and metadata. Any other
 * value returns NotificationRecord.build of the record.
 */
package app.core;

public final class SwitchedProvider implements Provider {
    public final int variant;

    public SwitchedProvider(int i, NotificationRecord notificationRecord) {
        this.variant = i;
        this.state = notificationRecord;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new NotificationSnapshot(this.state, this.state.key, this.state.payload, this.state.metadata);
            default:
                return NotificationRecord.build(this.state);
        }
    }

    public final NotificationRecord state;
}
