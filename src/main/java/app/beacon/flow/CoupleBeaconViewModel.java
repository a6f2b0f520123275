/*
 * Couples a beacon with a person, a machine or a storage place through a step-by-step wizard. Each
 * answer goes to putResult, which files it under its step in results and calls refreshSteps.
 * refreshSteps rebuilds the step list for the type and publishes to resultPayload whatever
 * CoupleResult the answers so far allow, or null. It then either moves currentStep to the first
 * step lacking an answer or, when none lacks one, saves the updated beacon in a coroutine. type
 * must be set before either runs, because getType throws while it is unset. findCachedPicture
 * separately searches the picture cache on disk.
 */
package app.beacon.flow;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.beacon3.Beacon2;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.Machine;
import app.beacon3.Person;

import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;

import kotlin.NoWhenBranchMatchedException;

import app.beacon.type.BeaconType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.collections.EmptyList;

public final class CoupleBeaconViewModel extends ViewModel {
    public final MqttBeaconRepository beaconUseCase;
    public final TrackingGateway analyticsUseCase;
    /**
     * Set to null in onCleared, so the ViewModel stops referring to it once it is cleared.
     */
    public Context context;
    /**
     * Holds a CreateBeaconFlowInfo for the step to show, and stays null until refreshSteps finds a
     * step without an answer.
     */
    public final MutableStateFlow currentStep = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * Empty until the first refreshSteps and rebuilt on every call, so its entries can change as
     * answers arrive.
     */
    public List<? extends CreateBeaconStep<?>> steps = EmptyList.INSTANCE;
    /**
     * Answers keyed by step object. A second answer for the same step replaces the first, and
     * answers for steps later dropped from steps stay here.
     */
    public final LinkedHashMap results = new LinkedHashMap();
    /**
     * The activity watches this, skipping nulls, to show loading and the outcome of the save.
     */
    public final MutableStateFlow<app.viewmodel2.Result<Beacon2>> draftState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * The CoupleResult built by the latest refreshSteps, or null while required answers are
     * missing.
     */
    public final MutableStateFlow resultPayload = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * Which kind of entity is coupled; its ordinal chooses the step list in refreshSteps.
     */
    public CoupleType type;

    public CoupleBeaconViewModel(MqttBeaconRepository mqttBeaconRepository, TrackingGateway trackingGateway, Context context) {
        Intrinsics.checkNotNullParameter(mqttBeaconRepository, "beaconUseCase");
        Intrinsics.checkNotNullParameter(trackingGateway, "analyticsUseCase");
        this.beaconUseCase = mqttBeaconRepository;
        this.analyticsUseCase = trackingGateway;
        this.context = context;
    }

    // Looks for a cache entry whose first line equals the key and copies its data file to a .jpeg file
    public static final String findCachedPicture(CoupleBeaconViewModel coupleBeaconViewModel, Context context, String key) throws IOException {
        coupleBeaconViewModel.getClass();
        // Searches only the picasso-cache folder inside the app's cache directory.
        String cacheDir = context.getCacheDir().getAbsolutePath() + "/picasso-cache/";
        File[] files = new File(cacheDir).listFiles();
        // listFiles gives null when the folder is missing or unreadable; treating that as no files
        // makes the method return null.
        if (files == null) {
            files = new File[0];
        }
        for (File selectedFile1 : files) {
            String name = selectedFile1.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (kotlin.text.StringsKt.contains(name, ".", false)) {
                String name2 = selectedFile1.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                boolean isEmpty = name2.length() == 0;
                Character lastChar = null;
                if (!isEmpty) {
                    lastChar = Character.valueOf(name2.charAt(name2.length() - 1));
                }
                // Only names that contain a dot and end in '0' are read as index entries, e.g.
                // abc.0 qualifies and abc.1 does not.
                if (lastChar != null && lastChar.charValue() == '0') {
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(selectedFile1));
                    String jpegPath = null;
                    try {
                        // The first line of the entry must equal key. An empty file reads as null
                        // and matches only a null key.
                        if (Intrinsics.areEqual(bufferedReader.readLine(), key)) {
                            String absolutePath = selectedFile1.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                            // The data file sits beside the entry with .1 in place of .0, so abc.0
                            // pairs with abc.1. If it does not exist, the entry is skipped.
                            File file = new File(kotlin.text.StringsKt.replace(absolutePath, ".0", ".1", false));
                            if (file.exists()) {
                                String absolutePath2 = selectedFile1.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                                // The copy goes to abc.jpeg next to the entry, replacing any
                                // earlier copy, and that path is what gets returned.
                                jpegPath = kotlin.text.StringsKt.replace(absolutePath2, ".0", ".jpeg", false);
                                kotlin.io.FilesKt.copyTo(file, new File(jpegPath), true, 8192);
                            }
                        }
                    } catch (Throwable e2) {
                        // On any failure the reader is closed with the error attached and the
                        // error is rethrown, so an IOException ends the whole search.
                        try {
                            throw e2;
                        } catch (Throwable e3) {
                            kotlin.io.CloseableKt.closeFinally(bufferedReader, e2);
                            throw e3;
                        }
                    }
                    // Closed before returning or moving on, so no reader stays open between
                    // entries.
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                    // The first matching entry wins. listFiles gives no defined order, so when
                    // several entries match, which one is used is not fixed.
                    if (jpegPath != null) {
                        return jpegPath;
                    }
                }
            }
        }
        // Reached when no entry matched or the folder was empty or missing.
        return null;
    }

    /** The cached picture for key as a .jpeg path, or null; see the static findCachedPicture. */
    public final String findCachedPicture(Context context, String key) throws IOException {
        return findCachedPicture(this, context, key);
    }

    public final CoupleType getType() {
        CoupleType coupleType = this.type;
        if (coupleType != null) {
            return coupleType;
        }
        // Fails with UninitializedPropertyAccessException when type was never set; the throw null
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    /** The category of the current type; throws like getType while the type is unset. */
    public final CoupleEntityType getCategory() {
        return CoupleEntityType.valueOf(getType().name());
    }

    /** The category the wizard was started with, as the name screen reports it; see getCategory. */
    public final CoupleEntityType getSelectedCategory() {
        return getCategory();
    }

    /** Where the wizard's screens report their analytics events; the same as analyticsUseCase. */
    public final TrackingGateway getTracker() {
        return this.analyticsUseCase;
    }

    /**
     * Completes the image-and-name step with args, as putResult does, so the wizard moves on (or
     * saves, when it was the last open step).
     */
    public final void navigateTo(CouplingStep.Finish step, CouplingStep.Finish.Args args) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(args, "args");
        // The step parameter is not used. The answer is filed under CouplingStep.Finish.getStep(),
        // and putResult then recomputes the wizard.
        putResult(CouplingStep.Finish.getStep(), args.toResult());
    }

    /** Sets the type from the category the wizard was started with; the names match. */
    public final void setCategory(CoupleEntityType category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // valueOf throws IllegalArgumentException if CoupleType has no constant with that name.
        this.type = CoupleType.valueOf(category.name());
    }

    /** The wizard's current step as the activity reads it; the same flow as currentStep. */
    public final MutableStateFlow<CreateBeaconFlowInfo> getStepFlow() {
        return (MutableStateFlow<CreateBeaconFlowInfo>) this.currentStep;
    }

    /** The results per step as the activity reads them; the same map as results. */
    public final LinkedHashMap<CreateBeaconStep<?>, Object> getStepResults() {
        return (LinkedHashMap<CreateBeaconStep<?>, Object>) this.results;
    }

    /** Recomputes the steps from the type and the results so far (see refreshSteps). */
    public final void setSteps() {
        refreshSteps();
    }

    /**
     * Runs in three stages: it picks the step list for the type, builds the CoupleResult the
     * answers so far allow, then either shows the first open step or saves. Every putResult ends
     * here, so it runs after each answer.
     */
    public final void refreshSteps() {
        int ordinal = getType().ordinal();
        LinkedHashMap linkedHashMap = this.results;
        List list;
        // Ordinal 0 gives the person flow, 1 the machine flow and 2 the storage flow; any other
        // ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(CreateBeaconStep.SummaryStep.INSTANCE);
                // In the storage flow the SummaryStep answer decides the second step, so the list
                // changes once that answer arrives.
                Object sourceResult = linkedHashMap.get(CreateBeaconStep.SummaryStep.INSTANCE);
                InputType fertilizerSource = (InputType) (!(sourceResult instanceof InputType) ? null : sourceResult);
                CreateBeaconStep storageStep;
                if (fertilizerSource == null) {
                    // With no source chosen yet, a placeholder keeps the list at four entries:
                    // Summary, Placeholder, Beacon, ImageName.
                    storageStep = CreateBeaconStep.PlaceholderStep.INSTANCE;
                } else if (fertilizerSource == InputType.CROP) {
                    storageStep = CreateBeaconStep.CropStep.INSTANCE;
                } else if (fertilizerSource.ordinal() == 0) {
                    // only the first constant and FERTILIZER have a step of their own
                    storageStep = CreateBeaconStep.FertilizerStep.INSTANCE;
                } else {
                    // Any other source constant throws.
                    throw new NoWhenBranchMatchedException();
                }
                arrayList.add(storageStep);
                arrayList.add(CreateBeaconStep.BeaconStep.INSTANCE);
                arrayList.add(CreateBeaconStep.ImageNameStep.INSTANCE);
                list = arrayList;
            } else {
                // Machine flow: four fixed steps.
                list = kotlin.collections.CollectionsKt.listOf(new CreateBeaconStep[]{CreateBeaconStep.MachineStep.INSTANCE, CreateBeaconStep.BeaconTypeStep.INSTANCE, CreateBeaconStep.BeaconStep.INSTANCE, CreateBeaconStep.ImageNameStep.INSTANCE});
            }
        } else {
            // Person flow: three fixed steps.
            list = kotlin.collections.CollectionsKt.listOf(new CreateBeaconStep[]{CreateBeaconStep.PersonStep.INSTANCE, CreateBeaconStep.BeaconStep.INSTANCE, CreateBeaconStep.ImageNameStep.INSTANCE});
        }
        this.steps = list;
        // Builds the result from whatever answers exist. Each answer is used only if it has the
        // expected type; otherwise it counts as missing.
        int resultOrdinal = getType().ordinal();
        CoupleResult coupleResult;
        if (resultOrdinal == 0) {
            Object personResult = linkedHashMap.get(CreateBeaconStep.PersonStep.INSTANCE);
            Person person = (Person) (!(personResult instanceof Person) ? null : personResult);
            Object beaconResult = linkedHashMap.get(CreateBeaconStep.BeaconStep.INSTANCE);
            Beacon2 beacon = (Beacon2) (!(beaconResult instanceof Beacon2) ? null : beaconResult);
            Object imageResult = linkedHashMap.get(CreateBeaconStep.ImageNameStep.INSTANCE);
            CreateBeaconStep.ImageNameStep.ImageNameResult imageNameResult = (CreateBeaconStep.ImageNameStep.ImageNameResult) (!(imageResult instanceof CreateBeaconStep.ImageNameStep.ImageNameResult) ? null : imageResult);
            if (person != null && beacon != null) {
                Uri imageUri;
                // The image falls back from the chosen image to the person's imageUrl, then to
                // null. For example, no picked image and a set imageUrl gives Uri.parse(imageUrl).
                if (imageNameResult == null || (imageUri = imageNameResult.imageUri) == null) {
                    String imageUrl = person.imageUrl;
                    if (imageUrl != null) {
                        imageUri = Uri.parse(imageUrl);
                        Intrinsics.checkNotNullExpressionValue(imageUri, "parse(this)");
                    } else {
                        imageUri = null;
                    }
                }
                coupleResult = new CoupleResult.CouplePerson(person, beacon, imageUri);
            } else {
                coupleResult = null;
            }
        } else if (resultOrdinal == 1) {
            Object machineResult = linkedHashMap.get(CreateBeaconStep.MachineStep.INSTANCE);
            Machine machine = (Machine) (!(machineResult instanceof Machine) ? null : machineResult);
            Object beaconResult = linkedHashMap.get(CreateBeaconStep.BeaconStep.INSTANCE);
            Beacon2 beacon = (Beacon2) (!(beaconResult instanceof Beacon2) ? null : beaconResult);
            Object typeResult = linkedHashMap.get(CreateBeaconStep.BeaconTypeStep.INSTANCE);
            BeaconType machineType = (BeaconType) (!(typeResult instanceof BeaconType) ? null : typeResult);
            Object imageResult = linkedHashMap.get(CreateBeaconStep.ImageNameStep.INSTANCE);
            CreateBeaconStep.ImageNameStep.ImageNameResult imageNameResult = (CreateBeaconStep.ImageNameStep.ImageNameResult) (!(imageResult instanceof CreateBeaconStep.ImageNameStep.ImageNameResult) ? null : imageResult);
            // Needs the machine, the beacon and the BeaconTypeStep answer; the image falls back as
            // it does for a person.
            if (machine != null && beacon != null && machineType != null) {
                Uri imageUri;
                if (imageNameResult == null || (imageUri = imageNameResult.imageUri) == null) {
                    String imageUrl = machine.imageUrl;
                    if (imageUrl != null) {
                        imageUri = Uri.parse(imageUrl);
                        Intrinsics.checkNotNullExpressionValue(imageUri, "parse(this)");
                    } else {
                        imageUri = null;
                    }
                }
                coupleResult = new CoupleResult.CoupleMachine(machine, beacon, machineType, imageUri);
            } else {
                coupleResult = null;
            }
        } else {
            if (resultOrdinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            Object fertilizerResult = linkedHashMap.get(CreateBeaconStep.FertilizerStep.INSTANCE);
            Fertilizer fertilizer = (Fertilizer) (!(fertilizerResult instanceof Fertilizer) ? null : fertilizerResult);
            Object storageResult = linkedHashMap.get(CreateBeaconStep.CropStep.INSTANCE);
            HarvestStorageInfo harvestStorageInfo = (HarvestStorageInfo) (!(storageResult instanceof HarvestStorageInfo) ? null : storageResult);
            Object beaconResult = linkedHashMap.get(CreateBeaconStep.BeaconStep.INSTANCE);
            Beacon2 beacon = (Beacon2) (!(beaconResult instanceof Beacon2) ? null : beaconResult);
            Object imageResult = linkedHashMap.get(CreateBeaconStep.ImageNameStep.INSTANCE);
            CreateBeaconStep.ImageNameStep.ImageNameResult imageNameResult = (CreateBeaconStep.ImageNameStep.ImageNameResult) (!(imageResult instanceof CreateBeaconStep.ImageNameStep.ImageNameResult) ? null : imageResult);
            // Fertilizer is checked first: a beacon plus a fertilizer gives
            // CoupleStorageFertilizer even when a crop answer is also stored. A beacon plus a crop
            // alone gives CoupleStorageCrop, and anything else gives null. Image and name come
            // only from the image-and-name answer, with no fallback to the entity.
            coupleResult = (beacon == null || fertilizer == null) ? (beacon == null || harvestStorageInfo == null) ? null : new CoupleResult.CoupleStorageCrop(harvestStorageInfo, beacon, imageNameResult != null ? imageNameResult.imageUri : null, imageNameResult != null ? imageNameResult.newName : null) : new CoupleResult.CoupleStorageFertilizer(fertilizer, beacon, imageNameResult != null ? imageNameResult.imageUri : null, imageNameResult != null ? imageNameResult.newName : null);
        }
        MutableStateFlow mutableStateFlow = this.resultPayload;
        // Published on every call, whether complete or not, before deciding what to show next.
        mutableStateFlow.setValue(coupleResult);
        // Finds the index of the first step with no answer, or -1 when every step has one. For
        // example, the person flow with Person and Beacon answered gives 2.
        Iterator it = this.steps.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            CreateBeaconStep createBeaconStep = (CreateBeaconStep) it.next();
            if (!linkedHashMap.containsKey(createBeaconStep)) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            // Every step has a result: save the coupled beacon
            CoupleResult pendingResult = (CoupleResult) mutableStateFlow.getValue();
            // If the answers do not form a CoupleResult, nothing is saved and currentStep keeps
            // its previous value.
            if (pendingResult != null) {
                // Carries the chosen image to the save coroutine alongside the updated beacon.
                ObjectRef imageUriRef = new ObjectRef<>();
                Beacon2 updatedBeacon;
                if (pendingResult instanceof CoupleResult.CouplePerson) {
                    CoupleResult.CouplePerson couplePerson = (CoupleResult.CouplePerson) pendingResult;
                    imageUriRef.element = couplePerson.imageUri;
                    Beacon2 beacon = couplePerson.beacon;
                    Person person = couplePerson.person;
                    // Joins first and last name and trims the result, so a blank last name leaves
                    // no trailing space: "Ann " becomes "Ann".
                    String name = kotlin.text.StringsKt.trim(person.firstName + " " + person.lastName).toString();
                    // A copy of the beacon bound to the person's id, with type PERSON and that
                    // name.
                    updatedBeacon = Beacon2.copy(beacon, person.id, null, Beacon2.BeaconType.PERSON, name, null, null, null, 15991);
                } else if (pendingResult instanceof CoupleResult.CoupleMachine) {
                    CoupleResult.CoupleMachine coupleMachine = (CoupleResult.CoupleMachine) pendingResult;
                    imageUriRef.element = coupleMachine.imageUri;
                    Beacon2 beacon = coupleMachine.beacon;
                    Machine machine = coupleMachine.machine;
                    String name = machine.name;
                    // The BeaconTypeStep answer is mapped by name to Beacon2.BeaconType; valueOf
                    // throws if that name is missing there.
                    updatedBeacon = Beacon2.copy(beacon, machine.id, null, Beacon2.BeaconType.valueOf(coupleMachine.beaconType.name()), name, null, null, null, 15991);
                } else if (pendingResult instanceof CoupleResult.CoupleStorageFertilizer) {
                    CoupleResult.CoupleStorageFertilizer coupleFertilizer = (CoupleResult.CoupleStorageFertilizer) pendingResult;
                    imageUriRef.element = coupleFertilizer.imageUri;
                    Beacon2 beacon = coupleFertilizer.beacon;
                    Fertilizer fertilizer = coupleFertilizer.fertilizer;
                    String newName = coupleFertilizer.newName;
                    // An entered name takes the place of the fertilizer's own name.
                    String name = newName == null ? fertilizer.name : newName;
                    updatedBeacon = Beacon2.copy(beacon, fertilizer.id, null, Beacon2.BeaconType.MANURE_UNLOAD_POINT, name, null, null, null, 15991);
                } else {
                    if (!(pendingResult instanceof CoupleResult.CoupleStorageCrop)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    CoupleResult.CoupleStorageCrop coupleCrop = (CoupleResult.CoupleStorageCrop) pendingResult;
                    imageUriRef.element = coupleCrop.imageUri;
                    Beacon2 beacon = coupleCrop.beacon;
                    HarvestStorageInfo harvestStorage = coupleCrop.harvestStorage;
                    String newName = coupleCrop.newName;
                    // An entered name takes the place of the storage's own name.
                    String name = newName == null ? harvestStorage.storage.name : newName;
                    updatedBeacon = Beacon2.copy(beacon, harvestStorage.id, null, Beacon2.BeaconType.HARVEST_STORAGE, name, null, null, null, 15991);
                }
                // Saves in viewModelScope, which is cancelled when the ViewModel is cleared;
                // currentStep is left as it was.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpsertBeaconCoroutine(this, updatedBeacon, imageUriRef, null));
            }
            return;
        }
        // Publishes position, total and step. For example, after the summary answer in the storage
        // flow this is index 1 of 4.
        int size = this.steps.size();
        CreateBeaconStep step = this.steps.get(i);
        CreateBeaconFlowInfo flowInfo = new CreateBeaconFlowInfo(i, size, step);
        this.currentStep.setValue(flowInfo);
    }

    public final void putResult(CreateBeaconStep<?> createBeaconStep, Object obj) {
        Intrinsics.checkNotNullParameter(createBeaconStep, "step");
        Intrinsics.checkNotNullParameter(obj, "result");
        // A repeated answer for the same step overwrites the old one before the wizard is
        // recomputed.
        this.results.put(createBeaconStep, obj);
        refreshSteps();
    }

    @Override
    public final void onCleared() {
        this.context = null;
        super.onCleared();
    }
}
