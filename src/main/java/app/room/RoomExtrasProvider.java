/*
 * Supplies the CreationExtras that a ViewModelLazy uses when it first builds a view model: the
 * producer's extras if a producer is given and returns non-null, otherwise the activity's
 * defaults.
 */
package app.room;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RoomExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public RoomExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = extrasProducer;
        // RoomSettingsActivity passes a null producer, so there this always yields
        // getDefaultViewModelCreationExtras().
        return (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) ? activity.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
