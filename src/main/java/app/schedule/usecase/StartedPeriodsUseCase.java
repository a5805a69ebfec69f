/*
 * Fetches periods through TeacherApi.observePeriods, passing the password held in PreferenceStore,
 * and maps each emitted list to the periods whose start is set. The params type carries nothing;
 * it only has to be non-null.
 */
package app.schedule.usecase;

import app.diary.entity.PeriodEntity;

import java.util.ArrayList;
import java.util.List;

import app.remote.PreferenceStore;
import app.remote.TeacherApi;
import app.usecase.UseCase;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class StartedPeriodsUseCase extends UseCase<StartedPeriodsUseCase.StartedPeriodsParams, List<? extends PeriodEntity>> {

	public final TeacherApi periodsRepository;

	public final PreferenceStore localStateRepository;

	public StartedPeriodsUseCase(TeacherApi periodsRepository, PreferenceStore localStateRepository) {
		Intrinsics.checkNotNullParameter(periodsRepository, "periodsRepository");
		Intrinsics.checkNotNullParameter(localStateRepository, "localStateRepository");
		this.periodsRepository = periodsRepository;
		this.localStateRepository = localStateRepository;
	}

	// Keeps only the periods that have a start set.
	public static final List filterStartedPeriods(List periods) {
		Intrinsics.checkNotNullParameter(periods, "periods");
		ArrayList result = new ArrayList();
		// Keeps the input order and builds a new list each time, leaving the input list as it was;
		// an empty input gives an empty list.
		for (Object element$iv$iv : periods) {
			if (((PeriodEntity) element$iv$iv).getStart() != null) {
				result.add(element$iv$iv);
			}
		}
		return result;
	}

	@Override
	public Observable<List<PeriodEntity>> createObservable(StartedPeriodsParams parameters) {
		Intrinsics.checkNotNullParameter(parameters, "parameters");
		// The password is read once, when the observable is built, not on each emission.
		Observable observerOnIoScheduler = this.periodsRepository.observePeriods(this.localStateRepository.getPassword())
			.map(list -> filterStartedPeriods(list));
		// Throws if the chain came back null; the string only names the expression in the error.
		Intrinsics.checkNotNullExpressionValue(observerOnIoScheduler, "periodsRepository.observ\u2026er { it.start != null } }");
		return observerOnIoScheduler;
	}

	public static final class StartedPeriodsParams {
	}
}
