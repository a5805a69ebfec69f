/*
 * Turns the stream of periods from TeacherApi.observePeriods, fetched with the stored password,
 * into a stream of weeks. Each emitted period list is flattened into one list of all its weeks.
 * createObservable builds the chain and execute returns it as is. The static weeksFromPeriods
 * helper routes each emitted list to convertPeriodsToWeeks.
 */
package app.schedule.usecase;

import app.diary.entity.PeriodEntity;
import app.diary.entity.WeekEntity;

import java.util.ArrayList;
import java.util.List;

import app.remote.PreferenceStore;
import app.remote.TeacherApi;
import app.usecase.UseCase;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class WeeksUseCase extends UseCase<WeeksUseCase.WeeksParams, List<? extends WeekEntity>> {

	public final PreferenceStore localStateRepository;

	public final TeacherApi periodsRepository;

	public WeeksUseCase(PreferenceStore localStateRepository, TeacherApi periodsRepository) {
		Intrinsics.checkNotNullParameter(localStateRepository, "localStateRepository");
		Intrinsics.checkNotNullParameter(periodsRepository, "periodsRepository");
		this.localStateRepository = localStateRepository;
		this.periodsRepository = periodsRepository;
	}

	public static final List weeksFromPeriods(WeeksUseCase this$0, List it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		return this$0.convertPeriodsToWeeks(it);
	}

	@Override
	public Observable<List<WeekEntity>> createObservable(WeeksParams parameters) {
		Intrinsics.checkNotNullParameter(parameters, "parameters");
		final WeeksUseCase this$0 = this;
		// The password is read once, when the chain is built, not per emission.
		Observable observerOnIoScheduler = this.periodsRepository.observePeriods(this.localStateRepository.getPassword())
			.map(list -> weeksFromPeriods(this$0, list));
		Intrinsics.checkNotNullExpressionValue(observerOnIoScheduler, "periodsRepository.observ\u2026nvertPeriodsToWeeks(it) }");
		return observerOnIoScheduler;
	}

	/**
	 * Returns exactly what createObservable builds, adding no step of its own.
	 */
	@Override
	public Observable<List<WeekEntity>> execute(WeeksParams parameters) {
		return createObservable(parameters);
	}

	// Flattens the weeks of all periods into one list; periods without weeks add nothing.
	public final List<WeekEntity> convertPeriodsToWeeks(List<PeriodEntity> periodEntities) {
		ArrayList weeksList = new ArrayList();
		// Weeks keep the period order, then their own order within each period, and duplicates are
		// kept: periods with [w1, w2], null and [w3] give [w1, w2, w3].
		for (PeriodEntity period : periodEntities) {
			List<WeekEntity> weeks = period.getWeeks();
			if (weeks == null) {
				weeks = CollectionsKt.emptyList();
			}
			weeksList.addAll(weeks);
		}
		return weeksList;
	}

	public static final class WeeksParams {
	}
}
