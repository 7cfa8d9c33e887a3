/*
 * Defines the parcelable UI states: boolean states write one int, text states one string,
 * ErrorState a serializable error and EmptyState nothing; each concrete state supplies a
 * TypedParcelCreator as its CREATOR.
 */
package state

import android.os.Parcel
import app.models.parcel.EmptyParcelable
import app.models.parcel.TypedParcelCreator
import app.models.parcel.TypedParcelable
import com.elmerio.domain.responseHandler.ApplicationError

/**
 * LOADING is its only value; TypedState parcels this name, so renaming it changes what gets
 * written.
 */
enum class StateType { LOADING }

/** A state holding one flag, parcelled as an int (1 or 0). */
abstract class BooleanState(private val on: Boolean) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (on) 1 else 0)
}

/** A state holding one non-null text. */
abstract class StringState(private val text: String) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(text)
}

object EmptyState : EmptyParcelable() {
    @JvmField val CREATOR = TypedParcelCreator<EmptyState>(15)
}

/**
 * The message is handed to StringState, which writes it; the data class's own field adds nothing
 * more to the parcel.
 */
data class MessageState(val message: String) : StringState(message) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<MessageState>(16) }
}

data class TypedState(val type: StateType) : StringState(type.name) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<TypedState>(17) }
}

data class FlagState(val flag: Boolean) : BooleanState(flag) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<FlagState>(18) }
}

data class ErrorState(val error: ApplicationError) : TypedParcelable() {
    /**
     * The error goes through Java serialization, so every field it holds must serialize as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(error)

    companion object { @JvmField val CREATOR = TypedParcelCreator<ErrorState>(19) }
}

data class ToggleState(val on: Boolean) : BooleanState(on) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<ToggleState>(20) }
}

data class SwitchState(val on: Boolean) : BooleanState(on) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<SwitchState>(21) }
}

data class TextState(val text: String) : StringState(text) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<TextState>(22) }
}
