/*
 * Abstract base that adds nothing; the record serializers here extend it.
 */
package app.storage;

abstract class BaseRecordSerializer extends RecordSerializer {
}
