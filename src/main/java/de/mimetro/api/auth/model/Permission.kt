/*
 * Pairs a resource type with the set of actions allowed on it, decoded by the generated
 * PermissionJsonAdapter. Both nested enums carry Keep so shrinking preserves their constants.
 */
package de.mimetro.api.auth.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Permission(
    @JvmField
    val type: Type,
    @JvmField
    val actions: Set<Action>,
) {
  init {
    when (type) {
      Type.MACHINE, Type.FARM, Type.COMPANY -> {
        // The READ lookup for these types is not enforced.
        actions.contains(Action.READ)
      }
      else -> Unit
    }
  }

  @Keep
  enum class Type(val value: String) {
    COMPANY("Company"),
    PASSWORD("Password"),
    FARM("Farm"),
    CROPFARMING("CropFarming"),
    FORAGE("Forage"),
    ANIMALPRODUCTION("AnimalProduction"),
    ADMINISTRATION("Administration"),
    DAIRYFARMING("DairyFarming"),
    PERSON("Person"),
    MACHINE("Machine"),
    CALENDAR_TASK("CalendarTask"),
    FIELD("Field"),
    FERTILIZER("Fertilizer"),
    PLANTPROTECTANT("PlantProtectant"),
    SEED("Seed"),
    FIELDGROUP("FieldGroup"),
    CROPSEQUENCE("CropSequence"),
    STOCKYARD("Stockyard"),
    FORAGE_PREPARATION("ForagePreparation"),
    CATTLE("Cattle"),
    SETTINGS("Settings"),
    SERVICES("Services"),
    SECURITY("Security"),
    TRANSACTIONJOURNAL("TransactionJournal"),
    INTERACTIONJOURNAL("InteractionJournal");
  }

  @Keep
  enum class Action {
    READ,
    DELETE,
    CREATE,
    UPDATE,
    BOOKING,
    PLANNING,
    PRELIMINARY_BOOKING,
    FUNCTIONAL_ANALYSIS,
    FINANCIAL_ANALYSIS
  }

  internal companion object {
    /**
     * Forwards to the constructor unchanged, so the init block runs just as with direct
     * construction.
     */
    internal fun create(
        type: Type,
        actions: Set<Action>,
    ): Permission = Permission(type, actions)
  }
}
