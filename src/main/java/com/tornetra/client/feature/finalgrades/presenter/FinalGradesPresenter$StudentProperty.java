/*
 * Gives the presenter one shared Kotlin property reference that maps each StudentFinalGradesEntity
 * to its student. The presenter uses it to turn a sequence of grade entities into a list of
 * students.
 */
package com.tornetra.client.feature.finalgrades.presenter;

import app.diary.entity.StudentFinalGradesEntity;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to StudentFinalGradesEntity.student
public final class FinalGradesPresenter$StudentProperty extends PropertyReference1Impl {

    public static final FinalGradesPresenter$StudentProperty instance = new FinalGradesPresenter$StudentProperty();

    public FinalGradesPresenter$StudentProperty() {
        super(StudentFinalGradesEntity.class, "student",
                "getStudent()Lcom/tornetra/domain/entity/StudentEntity;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The cast throws ClassCastException if the receiver is of any other type.
        return ((StudentFinalGradesEntity) receiver).getStudent();
    }
}
